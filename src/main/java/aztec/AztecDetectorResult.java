package aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

/**
 * Detector output that also carries the symbol parameters the decoder needs: compact flag, data
 * block count, layer count and the count of errors the detector corrected. All four are fixed at construction.
 */
public final class AztecDetectorResult extends DetectorResult {

  private final boolean compact;
  private final int dataBlocks;
  private final int layers;
  private final int errorsCorrected;

  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int dataBlocks,
                             int layers,
                             int errorsCorrected) {
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.layers = layers;
    this.errorsCorrected = errorsCorrected;
  }

  public int getLayers() {
    return layers;
  }

  public int getDataBlocks() {
    return dataBlocks;
  }

  public int getErrorsCorrected() {
    return errorsCorrected;
  }

  public boolean isCompact() {
    return compact;
  }

}

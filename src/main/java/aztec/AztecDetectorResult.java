package aztec;

import common.BitMatrix;
import common.DetectorResult;

import com.google.zxing.ResultPoint;

/**
 * Detector output that also carries the symbol parameters the decoder needs: compact flag, data
 * block count, codeword count and layer count. All four are fixed at construction.
 */
public final class AztecDetectorResult extends DetectorResult {

  private final boolean compact;
  private final int dataBlocks;
  private final int codewords;
  private final int layers;

  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int dataBlocks,
                            int codewords,
                             int layers) {
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.codewords = codewords;
    this.layers = layers;
  }

  public int getLayers() {
    return layers;
  }

  public int getDataBlocks() {
    return dataBlocks;
  }

  public int getCodewords() {
    return codewords;
  }

  public boolean isCompact() {
    return compact;
  }

}

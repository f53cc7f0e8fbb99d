/*
 * Rounds BigDecimals to a given scale using BigDecimal's legacy integer rounding-mode constants.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

public abstract class DecimalRounding {
  private static final BigDecimal ZERO = new BigDecimal("0");

  /**
   * Mode 2 is ROUND_CEILING and floor's mode 3 is ROUND_FLOOR, so -1.5 becomes -1 here and -2 in
   * floor.
   */
  public static BigDecimal ceiling(final BigDecimal x) {
    return x.setScale(0, 2);
  }

  public static BigDecimal floor(final BigDecimal x) {
    return x.setScale(0, 3);
  }

  public static BigDecimal roundToInteger(final BigDecimal x) {
    return roundToScale(x, 0);
  }

  /**
   * Mode 6 is ROUND_HALF_EVEN, so ties go to the even neighbour: at scale 0, 2.5 becomes 2 and 3.5
   * becomes 4.
   */
  public static BigDecimal roundToScale(final BigDecimal x, int scale) {
    return x.setScale(scale, 6);
  }
}

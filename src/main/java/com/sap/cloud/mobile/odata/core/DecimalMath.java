/*
 * Static BigDecimal arithmetic helpers. Every comparison goes through compareTo, so values that
 * differ only in scale, such as 2.0 and 2.00, count as equal.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class DecimalMath {
  private static final BigDecimal ZERO = new BigDecimal("0");

  public static BigDecimal add(final BigDecimal x, final BigDecimal y) {
    return x.add(y);
  }

  public static int compare(final BigDecimal x, final BigDecimal y) {
    return x.compareTo(y);
  }

  /**
   * Throws InfinityException for any zero divisor, whatever its scale (0, 0.00, ...). Otherwise
   * the quotient keeps x's scale and is truncated toward zero: 7.5 / 2 gives 3.7, and 7 / 2 gives
   * 3.
   */
  public static BigDecimal safeDivide(final BigDecimal x, final BigDecimal y) {
    if (isEqual(y, ZERO)){throw new InfinityException();}
    return x.divide(y, x.scale(), RoundingMode.DOWN);
  }

  public static boolean isEqual(final BigDecimal x, final BigDecimal y) {
    return compare(x, y) == 0;
  }

  public static boolean isGreaterOrEqual(final BigDecimal x, final BigDecimal y) {
    return compare(x, y) >= 0;
  }

  public static boolean isGreaterThan(final BigDecimal x, final BigDecimal y) {
    return compare(x, y) > 0;
  }

  public static boolean isLessOrEqual(final BigDecimal x, final BigDecimal y) {
    return compare(x, y) <= 0;
  }

  public static boolean isLessThan(final BigDecimal x, final BigDecimal y) {
    return compare(x, y) < 0;
  }

  public static BigDecimal multiply(final BigDecimal x, final BigDecimal y) {
    return x.multiply(y);
  }

  public static BigDecimal negate(final BigDecimal x) {
    return x.negate();
  }

  public static boolean isNotEqual(final BigDecimal x, final BigDecimal y) {
    return compare(x, y) != 0;
  }

  /**
   * Computes x minus the integer-truncated quotient times y, so the result takes the sign of x:
   * 7.5 rem 2 is 7.5 - 3*2 = 1.5, and -7.5 rem 2 is -1.5. A zero y throws InfinityException
   * through safeDivide.
   */
  public static BigDecimal remainder(final BigDecimal x, final BigDecimal y) {
    return subtract(x, multiply(safeDivide(x, y).setScale(0, RoundingMode.DOWN), y));
  }

  public static BigDecimal subtract(final BigDecimal x, final BigDecimal y) {
    return x.subtract(y);
  }
}

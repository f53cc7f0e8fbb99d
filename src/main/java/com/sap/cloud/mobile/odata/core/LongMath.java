/*
 * Maximum and minimum of two longs; on a tie both return x, which equals y.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongMath {
  public static long max(final long x, final long y) {
    return y > x ? y : x;
  }

  public static long min(final long x, final long y) {
    return y < x ? y : x;
  }
}

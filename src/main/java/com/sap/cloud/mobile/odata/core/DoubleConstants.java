/*
 * Exposes the special double values NaN and the two infinities through static methods.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class DoubleConstants {
  public static double nan() {
    return Double.NaN;
  }

  public static double negativeInfinity() {
    return Double.NEGATIVE_INFINITY;
  }

  public static double positiveInfinity() {
    return Double.POSITIVE_INFINITY;
  }
}

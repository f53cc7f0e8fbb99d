/*
 * Three-way comparison of two longs that returns exactly -1, 0 or 1 and uses no subtraction, so it
 * cannot overflow.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongCompare {
  public static int compare(long x, long y) {
    return x < y ? -1 : x == y ? 0 : 1;
  }
}

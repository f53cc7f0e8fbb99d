/*
 * Fixed-length int array wrapper; indexes go straight to the backing array, so out-of-range access
 * throws ArrayIndexOutOfBoundsException.
 */
package com.sap.cloud.mobile.odata.core;

public class IntArray {
  private int[] values;

  public IntArray(int length) {
    values = new int[length];
  }

  public final int get(int i) {
    return values[i];
  }

  public final int length() {
    return values.length;
  }

  public final void set(int i, int value) {
    values[i] = value;
  }

  /**
   * Shared zero-length instance.
   */
  public static final IntArray EMPTY = new IntArray(0);
}

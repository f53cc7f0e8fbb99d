package com.sap.cloud.mobile.odata.core;

/**
 * Fixed-length int array wrapper; indexes are checked only by Java array bounds checks.
 */
public class IntArray {
  private int[] values;

  public IntArray(int length) {
    values = new int[length];
  }

  public final int get(int i) {
    int result = values[i];
    return result;
  }

  public final int length() {
    int result = values.length;
    return result;
  }

  public final void set(int i, int value) {
    values[i] = value;
  }

  /**
   * Shared zero-length instance.
   */
  public static final IntArray EMPTY = new IntArray(0);
}

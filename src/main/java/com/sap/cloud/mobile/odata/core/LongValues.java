/*
 * Boxes and unboxes long values; unboxing null throws NullValueException rather than
 * NullPointerException.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongValues {
  public static long unboxLong(Long value) {
    if (value == null) {
      throw new NullValueException();
    }
    return value.longValue();
  }

  public static Long boxLong(long value) {
    return value;
  }
}

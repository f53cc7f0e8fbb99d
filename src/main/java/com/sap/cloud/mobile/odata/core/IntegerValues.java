/*
 * Boxing and unboxing of Integer values, where unboxing null throws NullValueException.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class IntegerValues {
  public static int unboxInt(Integer value) {
    if (value == null) {
      throw new NullValueException();
    }
    return value.intValue();
  }

  public static String integerToString(Integer value) {
    // A null value yields the text null rather than an exception; other values go through
    // XsdValues.formatInt.
    String result = "null";
    if (value != null) {
      int unboxed = IntegerValues.unboxInt(value);
      result = XsdValues.formatInt(unboxed);
    }
    return result;
  }

  public static Integer boxInt(int value) {
    return value;
  }
}

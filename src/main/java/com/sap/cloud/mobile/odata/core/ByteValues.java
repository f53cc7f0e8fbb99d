/*
 * Byte helpers: unsigned widening, where (byte)-1 gives 255, and text formatting delegated to
 * IntegerFormat.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ByteValues {
  public static byte asByte(byte value) {
    return value;
  }

  public static int toUnsignedInt(byte value) {
    return value & 0xFF;
  }

  public static String toDecimalString(byte value) {
    return ByteValues.toRadixString(value, 10);
  }

  /**
   * The byte is widened with its sign, so -1 is passed on as -1, not 255.
   */
  public static String toRadixString(byte value, int radix) {
    return IntegerFormat.toRadixString(value, radix);
  }
}

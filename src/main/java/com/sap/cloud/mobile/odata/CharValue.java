/*
 * Wraps one char as a DataValue, with static helpers for building an instance, null-aware
 * comparison and equality, and pulling the char out of an untyped object. The hash code and the
 * string form both come from the text of the char, and every instance is made through U, since the
 * constructor is private.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * 16-bit character value.
 */
public class CharValue extends DataValue {
  private CharValue() {
  }

  private static CharValue U(char value) {
    CharValue result = new CharValue();
    result.s = value;
    return result;
  }

  /**
   * Nulls sort first and two nulls are equal: with a null and b set, 0 - 1 gives -1. Otherwise
   * chars compare by code value.
   */
  public static int W(CharValue a, CharValue b) {
    if (a == null || b == null) {
      return ((a == null) ? 0 : 1) - ((b == null) ? 0 : 1);
    }
    char aValue = a.b0();
    char bValue = b.b0();
    return (aValue == bValue) ? 0 : ((aValue < bValue) ? -1 : 1);
  }

  /**
   * Two nulls count as equal; a null against a value does not.
   */
  public static boolean Y(CharValue a, CharValue b) {
    boolean result = true;
    if (a == null || b == null) {
      result = (a == null) == (b == null);
    } else {
      result = a.b0() == b.b0();
    }
    return result;
  }

  /**
   * Creates a new instance.
   */
  public static CharValue d0(final char value) {
    return CharValue.U(value);
  }

  /**
   * Creates a new instance, or returns null for a null argument.
   */
  public static CharValue e0(Character value) {
    return (value == null) ? null : CharValue.U(com.sap.cloud.mobile.odata.core.CharacterUnboxing.a(value));
  }

  /**
   * Extracts a char value.
   */
  public static char f0(Object o) {
    if (!(o instanceof CharValue)) {
      throw CastException.e(o, "char");
    }
    return ((CharValue) o).b0();
  }

  @Override
  public int T() {
    return 4;
  }

  /**
   * Gets the primitive value.
   */
  public final char b0() {
    return this.s;
  }

  @Override
  public a6_2 c() {
    return q3_2.e;
  }

  @Override
  public boolean equals(Object o) {
    // f0 cannot throw here because the instanceof check runs first.
    return o instanceof CharValue && CharValue.f0(o) == b0();
  }

  @Override
  public int hashCode() {
    return com.sap.cloud.mobile.odata.core.StringHash.a(toString());
  }

  @Override
  public String toString() {
    return com.sap.cloud.mobile.odata.core.CharFunctions.f(this.b0());
  }

  private char s = '\0';
}

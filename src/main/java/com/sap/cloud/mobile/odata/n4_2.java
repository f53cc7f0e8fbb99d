package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * 16-bit character value.
 */
public class n4_2 extends e6_2 {
  private n4_2() {
  }

  private static n4_2 U(char value) {
    n4_2 result = new n4_2();
    result.s = value;
    return result;
  }

  public static int W(n4_2 a, n4_2 b) {
    if (a == null || b == null) {
      // Null sorts first: W(null, x) = 0 - 1 = -1, W(x, null) = 1, and two nulls give 0.
      return ((a == null) ? 0 : 1) - ((b == null) ? 0 : 1);
    }
    char aValue = a.b0();
    char bValue = b.b0();
    // char is unsigned, so values compare as 0 to 65535.
    return (aValue == bValue) ? 0 : ((aValue < bValue) ? -1 : 1);
  }

  public static boolean Y(n4_2 a, n4_2 b) {
    boolean result = true;
    if (a == null || b == null) {
      // Two nulls are equal; one null is not.
      result = (a == null) == (b == null);
    } else {
      result = a.b0() == b.b0();
    }
    return result;
  }

  /**
   * Creates a new instance.
   */
  public static n4_2 d0(final char value) {
    return n4_2.U(value);
  }

  /**
   * Creates a new instance, or returns null for a null argument.
   */
  public static n4_2 e0(Character value) {
    return (value == null) ? null : n4_2.U(com.sap.cloud.mobile.odata.core.m1_2.a(value));
  }

  /**
   * Extracts a char value.
   */
  public static char f0(Object o) {
    // Null throws CastException, because instanceof is false for null.
    if (!(o instanceof n4_2)) {
      throw CastException.e(o, "char");
    }
    return ((n4_2) o).b0();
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
    return o instanceof n4_2 && n4_2.f0(o) == b0();
  }

  @Override
  public int hashCode() {
    return com.sap.cloud.mobile.odata.core.d2_2.a(toString());
  }

  @Override
  public String toString() {
    // The hash is built from this text, so it follows the same char value.
    return com.sap.cloud.mobile.odata.core.t_2.f(this.b0());
  }

  private char s = '\0';
}

package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Single-precision floating-point value.
 */
public class m8_2 extends e6_2 {
  /**
   * Zero with positive sign.
   */
  public static final m8_2 X = d0(0.0f);

  private float s = 0.0f;

  private m8_2() {
  }

  private static m8_2 U(float value) {
    m8_2 result = new m8_2();
    result.s = value;
    return result;
  }

  public static int W(m8_2 a, m8_2 b) {
    float aValue = a.b0();
    float bValue = b.b0();
    // Either value NaN makes both tests false, so the result is 1; 0.0f and -0.0f compare as 0.
    return (aValue == bValue) ? 0 : ((aValue < bValue) ? -1 : 1);
  }

  public static boolean Y(m8_2 a, m8_2 b) {
    boolean result = true;
    if (a == null || b == null) {
      // Both null gives true; exactly one null gives false.
      result = ((a == null) ? 1 : 0) == ((b == null) ? 1 : 0);
    } else {
      float aValue = a.b0();
      float bValue = b.b0();
      // NaN counts as equal to NaN here.
      if (com.sap.cloud.mobile.odata.core.l0_2.c(aValue) || com.sap.cloud.mobile.odata.core.l0_2.c(bValue)) {
        result = (com.sap.cloud.mobile.odata.core.l0_2.c(aValue)) == (com.sap.cloud.mobile.odata.core.l0_2.c(bValue));
      } else {
        // 0.0f and -0.0f are equal here.
        result = aValue == bValue;
      }
    }
    return result;
  }

  /**
   * Creates a new instance.
   */
  public static m8_2 d0(float value) {
    return m8_2.U(value);
  }

  /**
   * Creates a new instance, or returns null for a null argument.
   */
  public static m8_2 e0(Float value) {
    return (value == null) ? null : m8_2.U(com.sap.cloud.mobile.odata.core.p1_2.a(value));
  }

  /**
   * Extracts a float value.
   */
  public static float g0(Object o) {
    if (!(o instanceof m8_2)) {
      throw CastException.e(o, "float");
    }
    return ((m8_2) o).b0();
  }

  @Override
  public int T() {
    return 11;
  }

  /**
   * Gets the primitive value.
   */
  public final float b0() {
    return this.s;
  }

  @Override
  public a6_2 c() {
    return q3_2.i;
  }

  @Override
  public boolean equals(Object o) {
    // Uses primitive ==, so unlike Y a NaN value is never equal to itself.
    return o instanceof m8_2 && m8_2.g0(o) == b0();
  }

  public String f0() {
    float value = this.b0();
    // NaN and the infinities are checked first so they get these fixed spellings instead of h2_2.e
    // output.
    if (com.sap.cloud.mobile.odata.core.l0_2.c(value)) {
      return "NaN";
    }
    if (com.sap.cloud.mobile.odata.core.l0_2.b(value)) {
      // Negative infinity gives "-INF", positive gives "INF".
      return (value < 0.0f) ? "-INF" : "INF";
    }
    return com.sap.cloud.mobile.odata.core.h2_2.e(this.b0());
  }

  @Override
  public int hashCode() {
    return com.sap.cloud.mobile.odata.core.d2_2.a(toString());
  }

  @Override
  public String toString() {
    return com.sap.cloud.mobile.odata.core.h2_2.e(this.b0());
  }
}

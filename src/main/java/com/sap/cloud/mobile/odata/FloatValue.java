package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Single-precision floating-point value.
 */
public class FloatValue extends DataValue {
  /**
   * Zero with positive sign.
   */
  public static final FloatValue X = d0(0.0f);

  private float s = 0.0f;

  private FloatValue() {
  }

  private static FloatValue U(float value) {
    FloatValue result = new FloatValue();
    result.s = value;
    return result;
  }

  public static int W(FloatValue a, FloatValue b) {
    float aValue = a.b0();
    float bValue = b.b0();
    // Either value NaN makes both tests false, so the result is 1; 0.0f and -0.0f compare as 0.
    return (aValue == bValue) ? 0 : ((aValue < bValue) ? -1 : 1);
  }

  public static boolean Y(FloatValue a, FloatValue b) {
    boolean result = true;
    if (a == null || b == null) {
      // Both null gives true; exactly one null gives false.
      result = ((a == null) ? 1 : 0) == ((b == null) ? 1 : 0);
    } else {
      float aValue = a.b0();
      float bValue = b.b0();
      // NaN counts as equal to NaN here.
      if (com.sap.cloud.mobile.odata.core.FloatFunctions.c(aValue) || com.sap.cloud.mobile.odata.core.FloatFunctions.c(bValue)) {
        result = (com.sap.cloud.mobile.odata.core.FloatFunctions.c(aValue)) == (com.sap.cloud.mobile.odata.core.FloatFunctions.c(bValue));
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
  public static FloatValue d0(float value) {
    return FloatValue.U(value);
  }

  /**
   * Creates a new instance, or returns null for a null argument.
   */
  public static FloatValue e0(Float value) {
    return (value == null) ? null : FloatValue.U(com.sap.cloud.mobile.odata.core.FloatUnboxing.a(value));
  }

  /**
   * Extracts a float value.
   */
  public static float g0(Object o) {
    if (!(o instanceof FloatValue)) {
      throw CastException.e(o, "float");
    }
    return ((FloatValue) o).b0();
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
    return o instanceof FloatValue && FloatValue.g0(o) == b0();
  }

  public String f0() {
    float value = this.b0();
    // NaN and the infinities are checked first so they get these fixed spellings instead of NumberText.e
    // output.
    if (com.sap.cloud.mobile.odata.core.FloatFunctions.c(value)) {
      return "NaN";
    }
    if (com.sap.cloud.mobile.odata.core.FloatFunctions.b(value)) {
      // Negative infinity gives "-INF", positive gives "INF".
      return (value < 0.0f) ? "-INF" : "INF";
    }
    return com.sap.cloud.mobile.odata.core.NumberText.e(this.b0());
  }

  @Override
  public int hashCode() {
    return com.sap.cloud.mobile.odata.core.StringHash.a(toString());
  }

  @Override
  public String toString() {
    return com.sap.cloud.mobile.odata.core.NumberText.e(this.b0());
  }
}
